package unnamed;

public abstract class ErrorCallback extends HandlerNode implements SingleArgFunction<Throwable, UnitResult> {
    public abstract void handleThrowable(Throwable throwable);
}

package unnamed;

public interface TrackerSource extends ListenerHost<Object> {
  public boolean isActive();

  public void clear();

  public boolean isClosed();

  public String getTag();

  public String getKey();
}

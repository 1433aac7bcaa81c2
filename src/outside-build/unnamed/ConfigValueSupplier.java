/*
 * A singleton supplier whose zza returns the result of tf5.q.zza().a().
 */
package unnamed;

public final class ConfigValueSupplier implements yr3 {
    public static final yr3 INSTANCE = new ConfigValueSupplier();

    @Override
    public final Object zza() {
        ts3<Long> flag = ut3.b;
        return tf5.q.zza().a();
    }
}

/*
 * Each call to a reads a set from the wrapped provider, cast to x15, and returns it wrapped in a
 * new de4.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements q15 {

    public final z15<Set<zk3<fe4>>> setProvider;

    public SetProvider(z15<Set<zk3<fe4>>> setProvider) {
        this.setProvider = setProvider;
    }

    @Override
    public final Object a() {
        Set set = ((x15) setProvider).a();
        return new de4(set);
    }
}

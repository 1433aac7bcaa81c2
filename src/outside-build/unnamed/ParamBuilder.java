/*
 * Gathers string values in a concurrent map through chained addParam calls; dispatch then passes
 * an ff3 task wrapping this builder to executor.b.execute.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ParamBuilder {
    public final ss3 executor;
    public final Map<String, String> params;

    public ParamBuilder(ss3 executor) {
        this.executor = executor;
        this.params = new ConcurrentHashMap<>();
    }

    public final ParamBuilder addParam(mb4 param) {
        this.params.put("", param.b);
        return this;
    }

    public final void dispatch() {
        executor.b.execute(new ff3(this));
    }

}

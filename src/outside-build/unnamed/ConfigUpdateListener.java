/*
 * Handles parameter events for a ConfigUpdateController: it ignores the event source and runs a
 * ConfigUpdateTask on the controller's executor only when the controller accepts the parameters.
 */
package unnamed;

import java.util.Map;

public final class ConfigUpdateListener
    implements EventParamsHandler<Object> {

    public final ConfigUpdateController owner;


    public ConfigUpdateListener(ConfigUpdateController owner) {
        this.owner = owner;
    }


    @Override
    public final void handle(Object ignored, final Map<String, String> params) {
        if (!ConfigUpdateController.acceptsParams(owner, params)) {
            return;
        }
        owner.executor.execute(new ConfigUpdateTask(this));
    }

}

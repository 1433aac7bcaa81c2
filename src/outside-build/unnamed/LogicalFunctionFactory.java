/*
 * Evaluator for the script commands AND, OR and NOT, listed as supported in the constructor.
 * evaluate maps the name to a command and checks the argument count. It evaluates arguments
 * through the context only as far as the result needs.
 */
package unnamed;

import java.util.List;

public final class LogicalFunctionFactory extends CommandEvaluator {
    public LogicalFunctionFactory() {
        this.supportedCommands.add(com.google.android.gms.internal.measurement.b.AND);
        this.supportedCommands.add(com.google.android.gms.internal.measurement.b.NOT);
        this.supportedCommands.add(com.google.android.gms.internal.measurement.b.OR);
    }

    @Override
    public final ScriptValue evaluate(String name, ScriptContext context, List<ScriptValue> list) {
        com.google.android.gms.internal.measurement.b addCommand = com.google.android.gms.internal.measurement.b.ADD;
        // Ordinals 1, 47 and 50 are AND, NOT and OR.
        int ordinal = ErrorMapper.commandOf(name).ordinal();
        if (ordinal == 1) {
            com.google.android.gms.internal.measurement.b andCommand = com.google.android.gms.internal.measurement.b.AND;
            // AND must receive exactly two arguments.
            ErrorMapper.checkArgumentCount("AND", 2, list);
            ScriptValue first = context.evaluate(list.get(0));
            // Short-circuit: a falsy first value is returned unchanged, and the second argument is
            // never evaluated; otherwise the second value is the result.
            if (!first.toBoolean()) {
                return first;
            }
            return context.evaluate(list.get(1));
        } else if (ordinal != 47) {
            // A name that is none of the three commands is reported through unsupportedCommand.
            if (ordinal != 50) {
                unsupportedCommand(name);
                throw null;
            }
            com.google.android.gms.internal.measurement.b orCommand = com.google.android.gms.internal.measurement.b.OR;
            ErrorMapper.checkArgumentCount("OR", 2, list);
            ScriptValue first = context.evaluate(list.get(0));
            // Short-circuit: a truthy first value is returned as it is, for example a non-empty
            // value, and only otherwise is the second argument evaluated and returned.
            if (first.toBoolean()) {
                return first;
            }
            return context.evaluate(list.get(1));
        } else {
            com.google.android.gms.internal.measurement.b notCommand = com.google.android.gms.internal.measurement.b.NOT;
            ErrorMapper.checkArgumentCount("NOT", 1, list);
            // Unlike AND and OR, NOT always gives a new BooleanValue and not the operand itself.
            return new BooleanValue(Boolean.valueOf(!context.evaluate(list.get(0)).toBoolean()));
        }
    }
}

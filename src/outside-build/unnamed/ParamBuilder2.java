/*
 * Builder whose starting prototype depends on the argument: 1 gives BaseParamMessage's default
 * instance, 2 gives ExtraParamMessage's, and any other value gives ParamMessage's.
 */
package unnamed;

public final class ParamBuilder2 extends AbstractMessageBuilder<ParamMessage, ParamBuilder2> {
  public ParamBuilder2(int i) {
    super((i == 1)? BaseParamMessage.getDefaultInstance() : ((i == 2)? ExtraParamMessage.getDefaultInstance() : ParamMessage.getDefaultInstance()));
  }
}

/*
 * Delivers one field of a stored EventPayload to an AdEventTarget. Kind 0 passes the payload's
 * details to onDetails, and any other kind passes its status to onStatus. The constructor stores
 * the payload the same way for every kind.
 */
package unnamed;

public final class ConsumerAdapter implements EventConsumer {
  public final EventPayload source;
  public final int kind;

  public ConsumerAdapter(EventPayload payload, int kind) {
    this.kind = kind;
    switch (kind) {
      case 1:
        this.source = payload;
        break;
      default:
        this.source = payload;
        break;
    }
  }

  @Override
  public final void accept(Object input) {
    switch (kind) {
      case 0:
        EventPayload payload = this.source;
        ((AdEventTarget) input).onDetails(payload.details);
        break;
      default:
        EventPayload current = this.source;
        ((AdEventTarget) input).onStatus(current.status);
        break;
    }
  }
}

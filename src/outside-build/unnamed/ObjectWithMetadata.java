/*
 * Pairs a fixed value with metadata as a ValueSource. The getters return the fields, and metadata
 * remains publicly reassignable.
 */
package unnamed;

public final class ObjectWithMetadata implements ValueSource {
  public final Object value;
  public Metadata metadata;

  public ObjectWithMetadata(Object value, Metadata metadata) {
    this.value = value;
    this.metadata = metadata;
  }

  @Override
  public final Object getValue() {
    return this.value;
  }

  @Override
  public final Metadata getMetadata() {
    return this.metadata;
  }
}

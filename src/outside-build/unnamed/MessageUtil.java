package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

public final class MessageUtil {

  /** Merges {@code second} into a builder made from {@code first} and returns the built message. */
  public static Object mergeFrom2(final Object first, final Object second) {
    // Throws ClassCastException unless first is a ProtoMessage whose builder is a
    // GeneratedBuilder.
    ProtoBuilder builder = ((ProtoMessage) first).toBuilder();
    ProtoMessage other = (ProtoMessage) second;
    Objects.requireNonNull(builder);
    GeneratedBuilder generatedBuilder = (GeneratedBuilder) builder;
    // An instance check, not equality, so subclasses of the default instance's class are accepted.
    if (!generatedBuilder.defaultInstance.getClass().isInstance(other)) {
      throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
    generatedBuilder.mergeFrom((GeneratedMessage) (BaseMessage) other);
    return generatedBuilder.build();
  }

  /** The UTF-8 charset used by the protocol. */
  public static final Charset UTF_8 = Charset.forName("UTF-8");


  /** An empty byte array. */
  public static final byte[] EMPTY_BYTES;

  static {
    Charset.forName("ISO-8859-1");
    EMPTY_BYTES = new byte[0];
    ByteBuffer.wrap(EMPTY_BYTES);
  }

  /**
   * Compute a hashCode() over primitive values.
   *
   * <p>This method ensures that the return value is the same as the return value of {@code (Boolean)value.hashCode()}.
   *
   * @param value the value to hashCode.
   * @return the hash code.
   */
  public static int hashBoolean(boolean value) {
    return value ? 1231 : 1237;
  }

  /**
   * Compute a hashCode() over primitive values.
   *
   * <p>This method ensures that the return value is the same as the return value of {@code (Long)value.hashCode()}.
   *
   * @param value the value to hashCode.
   * @return the hash code.
   */
  public static int hashLong(long value) {
    // Folds the high word into the low one. Example: 0x0000000100000001L gives 1 ^ 1 = 0.
    return (int) (value ^ (value >>> 32));
  }
}

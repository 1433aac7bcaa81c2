package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

/**
 * Hashes space-separated words with a {@link MessageDigest} and keeps at most the first four bytes of the digest.
 */
public final class TruncatedDigest extends DigestHashBase
{
    public MessageDigest digest;

    /**
     * Hash a {@link String}:
     * <ol>
     *   <li>Split into words on single spaces</li>
     *   <li>Convert each word to a number</li>
     *   <li>Build a byte array
     *     <ul>
     *       <li>Single word: four little-endian bytes</li>
     *       <li>Maximum of four words: two little-endian bytes per word,
     *           taken from the upper 16 bits XOR the lower 16 bits</li>
     *       <li>More than four words: one byte per word, the XOR of
     *           its four bytes</li>
     *     </ul>
     *   </li>
     *   <li>Digest the bytes and keep at most the first four bytes</li>
     * </ol>
     *
     * @param value the words to hash
     *
     * @return A byte array sized four or fewer, depending on the digest size;
     *         empty if no digest is available
     */
    @Override
    public final byte[] hash(final String value)
    {
        byte b[], digestBytes[];
        int    i, wordValue, folded, digestLength;

        // An empty value still splits into one element, so it takes the single-word path.
        // Consecutive spaces yield empty words in between.
        final String[] words = value.split(" ");

        if (words.length == 1)
        {
            b = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(WordParser.parseWord(words[0])).array();
        }
        else
        if (words.length < 5)
        {
            b = new byte[words.length+words.length];

            for (i = 0; i < words.length; i++)
            {
                wordValue = WordParser.parseWord(words[i]);
                // Example: 0x12345678 folds to 0x1234 ^ 0x5678 = 0x444C, stored as 0x4C then 0x44.
                // Sign bits from the shift never reach the stored bytes.
                folded = (wordValue >> 16) ^ (char) wordValue;

                b[i+i]     = (byte) folded;
                b[i+i + 1] = (byte) (folded >> 8);
            }
        }
        else
        {
            b = new byte[words.length];

            for (i = 0; i < words.length; i++)
            {
                wordValue = WordParser.parseWord(words[i]);
                // The arithmetic shift may sign-extend, but the byte cast keeps only the low eight
                // bits.
                b[i] = (byte) ((wordValue & 0xFF) ^ ((wordValue >> 8) & 0xFF) ^ ((wordValue >> 16) & 0xFF) ^ (wordValue >> 24));
            }
        }

        // A null digest gives an empty result rather than an exception.
        digest = createDigest();

        synchronized (this.lock)
        {
            if (digest == null)
            {
                return new byte[0];
            }

            digest.reset();
            digest.update(b);

            digestBytes = digest.digest();

            digestLength = digestBytes.length;
            // Digests shorter than four bytes are returned whole.
            digestLength = digestLength > 4
                         ? 4
                         : digestLength;

            b = new byte[digestLength];

            System.arraycopy(digestBytes, 0, b, 0, digestLength);

            return b;
        }
    }
}

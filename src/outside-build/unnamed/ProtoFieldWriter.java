/*
 * Writes protocol-buffer fields through a ProtoOutput: zigzag-encoded signed integers, floating
 * values as raw bits, start/end-delimited groups and length-prefixed nested messages. The
 * constructor registers itself as the output's fieldWriter. writeGroup and writeMessage then hand
 * that writer to the serializer, so nested fields are written through the same object.
 */
package unnamed;

import java.nio.charset.Charset;

public final class ProtoFieldWriter {
    public final ProtoOutput writer;

    public ProtoFieldWriter(ProtoOutput output) {
        Charset charset = ProtoInternal.CHARSET;
        this.writer = output;
        output.fieldWriter = this;
    }

    public final void writeSInt32(int fieldNumber, int value) {
        // Zigzag encoding maps small negatives to small unsigned values: 0→0, -1→1, 1→2, -2→3.
        // Here (value + value) equals value << 1, and value >> 31 is all ones for negatives and
        // zero otherwise.
        this.writer.writeVarint32Field(fieldNumber, (value + value) ^ (value >> 31));
    }

    public final void writeSInt64(int fieldNumber, long value) {
        this.writer.writeVarint64Field(fieldNumber, (value + value) ^ (value >> 63));
    }

    public final void writeDouble(int fieldNumber, double value) {
        // Raw bits keep the exact NaN bit pattern instead of collapsing it to a canonical NaN.
        this.writer.writeFixed64Field(fieldNumber, Double.doubleToRawLongBits(value));
    }

    public final void writeFloat(int fieldNumber, float value) {
        this.writer.writeFixed32Field(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, Object value, ProtoSerializer serializer) {
        ProtoOutput output = this.writer;
        ProtoMessage message = (ProtoMessage) value;
        // Wire type 3 opens the group, wire type 4 closes it.
        output.writeTag(fieldNumber, 3);
        serializer.writeTo(message, output.fieldWriter);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeMessage(int fieldNumber, Object value, ProtoSerializer serializer) {
        ProtoOutput output = this.writer;
        ProtoMessage message = (ProtoMessage) value;
        BufferedProtoOutput buffered = (BufferedProtoOutput) output;
        // Length-delimited tag, followed by the message size and its body.
        buffered.writeVarint32(fieldNumber << 3 | 2);
        AbstractProtoMessage abstractMessage = (AbstractProtoMessage) message;
        int size = abstractMessage.getCachedSize();
        // -1 marks the size as not yet computed. It is computed and cached here so the length
        // prefix can be written before the body.
        if (size == -1) {
            size = serializer.getSerializedSize(abstractMessage);
            abstractMessage.setCachedSize(size);
        }
        buffered.writeVarint32(size);
        serializer.writeTo(message, buffered.fieldWriter);
    }
}

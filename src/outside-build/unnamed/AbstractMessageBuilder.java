/*
 * Builds a message by changing one working instance and freezing it in buildPartial, with isBuilt
 * recording that the freeze happened. Both mutating calls, mergeFrom and mergeFromBytes, check
 * isBuilt first and, if it is set, swap in a copy through makeMutableCopy. A message already
 * returned is therefore not changed by later merges. Merging, parsing and freezing are all
 * delegated to the schema that SchemaRegistry returns for the message's class.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgkx;
import com.google.android.gms.internal.ads.zzgne;

import java.io.IOException;

public class AbstractMessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> extends BaseMessageBuilder<MessageType, BuilderType> {
    /**
     * Template message: the source of the working instance and, in clone, of a new builder.
     */
    public final MessageType defaultInstance;
    public MessageType instance;
    /**
     * True once buildPartial has made instance immutable; a mutating call copies the instance and
     * clears it.
     */
    public boolean isBuilt;

    public AbstractMessageBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        // The working instance is the object that dynamicMethod returns for code 4 on the given
        // message, not the message itself.
        this.instance = (MessageType) messageType.dynamicMethod(4, null, null);
        this.isBuilt = false;
    }

    public static final void mergeMessages(MessageBase target, MessageBase source) {
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.schemaFor(target.getClass()).mergeFrom(target, source);
    }

    @Override
    public final Object clone() {
        // Code 5 on the default instance yields a builder, hence the cast. Merging buildPartial()
        // into it also freezes this builder, so this builder copies before its next change.
        AbstractMessageBuilder builder = (AbstractMessageBuilder) this.defaultInstance.dynamicMethod(5, null, null);
        builder.mergeFrom(buildPartial());
        return builder;
    }

    public void makeMutableCopy() {
        // The copy starts as a fresh instance from code 4, and the frozen instance is merged into
        // it.
        MessageBase type = (MessageBase) this.instance.dynamicMethod(4, null, null);
        mergeMessages(type, this.instance);
        this.instance = (MessageType) type;
    }

    public final BuilderType mergeFrom(MessageType messageType) {
        if (this.isBuilt) {
            makeMutableCopy();
            this.isBuilt = false;
        }
        mergeMessages(this.instance, messageType);
        return (BuilderType) this;
    }

    public final BuilderType mergeFromBytes(byte[] bytes, int offset, int length, ExtensionRegistry registry) {
        try {
            if (this.isBuilt) {
                makeMutableCopy();
                this.isBuilt = false;
            }
            try {
                SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).parseInto(this.instance, bytes, 0, length, new DecoderContext(registry));
                return (BuilderType) this;
            } catch (zzgkx e) {
                throw e;
            } catch (IndexOutOfBoundsException e2) {
                // A read past the end of the array becomes the same zzgkx type as other parse
                // failures.
                throw zzgkx.g();
            } catch (IOException e3) {
                throw new RuntimeException("Reading from byte array should not throw IOException.", e3);
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked ones rethrown above, leaves unchanged through
            // sneakyThrow, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    public final MessageType build() {
        MessageType message = buildPartial();
        // Differs from buildPartial only by the isInitialized check. An uninitialized message
        // throws zzgne, but this builder is already frozen by then.
        if (message.isInitialized()) {
            return message;
        }
        throw new zzgne();
    }

    public MessageType buildPartial() {
        // Repeated calls return the same frozen object without running makeImmutable again.
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType messageType = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
        this.isBuilt = true;
        return this.instance;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

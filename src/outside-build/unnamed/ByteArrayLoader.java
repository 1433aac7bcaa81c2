package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Load byte arrays, optionally converting to other data types
 *
 *
 * <p>See {@link ByteArrayStreamFactory} and {@link ByteArrayBufferFactory} for built in factories.
 *
 * @param <Data> The type of data that will be decoded from the byte array.
 */
public class ByteArrayLoader<Data> implements ModelDataLoader<byte[], Data> {
    public final ByteArrayConverter<Data> converter;

    public ByteArrayLoader(ByteArrayConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public boolean handles(byte[] model) {
        return true;
    }

    @Override
    public ModelDataLoader.LoadResult<Data> buildLoadResult(byte[] model, int width, int height, LoadOptions options) {
        return new ModelDataLoader.LoadResult<>(new ObjectCacheKey(model), new ByteArrayFetcher<>(model, converter));
    }

    public interface ByteArrayConverter<Data> {
        /**
         * Convert a byte array to the resource class that will be loaded form the byte array.
         */
        Data convert(byte[] model);

        /**
         * Return the resource class that will be returned from {@link #convert(byte[])}.
         */
        Class<Data> getDataClass();
    }

    /**
     * Supplies the data converted from a byte array.
     *
     * @param <Data> The type of data returned by this fetcher (InputStream, ByteBuffer, etc).
     */
    public static class ByteArrayFetcher<Data> implements DataSupplier<Data> {
        public final byte[] data;
        public final ByteArrayConverter<Data> converter;

        public ByteArrayFetcher(
                byte[] data, ByteArrayConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public void cleanup() {
            // Do nothing.
        }

        @Override
        public void cancel() {
            // Cannot cancel
        }

        @Override
        public Class<Data> getDataClass() {
            return converter.getDataClass();
        }

        @Override
        public void loadData(com.bumptech.glide.Priority priority, DataSupplier.DataReadyCallback<? super Data> callback) {
            callback.onDataReady(converter.convert(data));
        }

        @Override
        public com.bumptech.glide.load.DataSource getDataSource() {
            return com.bumptech.glide.load.DataSource.LOCAL;
        }
    }

    /**
     * Factory for loading {@link InputStream}s from byte arrays.
     */
    public static class ByteArrayStreamFactory implements ModelDataLoaderFactory<byte[], InputStream> {

        @Override
        public ModelDataLoader<byte[], InputStream> build(LoaderFactoryRegistry multiFactory) {
            return new ByteArrayLoader<>(
                    new ByteArrayConverter<InputStream>() {
                        @Override
                        public InputStream convert(byte[] model) {
                            return new ByteArrayInputStream(model);
                        }

                        @Override
                        public Class<InputStream> getDataClass() {
                            return InputStream.class;
                        }
                    });
        }
    }

    /**
     * Factory for loading {@link ByteBuffer}s from byte arrays.
     */
    public static class ByteArrayBufferFactory implements ModelDataLoaderFactory<byte[], ByteBuffer> {

        @Override
        public ModelDataLoader<byte[], ByteBuffer> build(LoaderFactoryRegistry multiFactory) {
            return new ByteArrayLoader<>(
                    new ByteArrayConverter<ByteBuffer>() {
                        @Override
                        public ByteBuffer convert(byte[] model) {
                            return ByteBuffer.wrap(model);
                        }

                        @Override
                        public Class<ByteBuffer> getDataClass() {
                            return ByteBuffer.class;
                        }
                    });
        }
    }

}

/*
 * Wraps a byte array as a Glide Resource, reporting the array length as its size and returning
 * that same array from get.
 */
package data.bytes;

import com.bumptech.glide.load.engine.Resource;

/**
 * 字节集(类型)资源
 */
public class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        // Rejects null with NullPointerException, so getSize and get never see a null array.
        if (bytes != null) {
            this.bytes = bytes;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    /**
     * Nothing is pooled, so recycling releases nothing and the array stays usable.
     */
    @Override
    public void recycle() {
    }
}

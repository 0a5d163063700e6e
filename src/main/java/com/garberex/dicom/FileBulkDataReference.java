package com.garberex.dicom;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

/**
 * A Bulk Data Reference that refers to binary data stored in a file.
 */
public class FileBulkDataReference implements BulkDataReference {

    private Path path;
    private ByteOrder byteOrder;
    /**
     * Stays -1 until resolve() has read the file size, so getLength() reports -1 before
     * resolution.
     */
    private long length = -1;
    /**
     * Null until resolve(); getInputStream() returns null and release() throws
     * NullPointerException before that.
     */
    private InputStream resolvedInputStream = null;

    /**
     * Creates a new Bulk Data Reference using the specified <code>java.nio.file.Path</code>.
     * The file bytes are returned in the native endian order of the host platform.
     * @param path Specifies the complete path to the file
     */
    public FileBulkDataReference(Path path) {
        this.path = path;
        this.byteOrder = ByteOrder.nativeOrder();
    }

    /**
     * Creates a new Bulk Data Reference using the specified <code>java.nio.file.Path</code>.
     * @param path Specifies the complete path to the file
     * @param byteOrder Specifies the byte order which the bytes are stored in the file
     */
    public FileBulkDataReference(Path path, ByteOrder byteOrder) {
        this.path = path;
        this.byteOrder = byteOrder;
    }

    @Override
    public void resolve() throws IOException {
        // Size is taken before the stream is opened; if the file changes in between, length and
        // stream contents can disagree.
        length = Files.size(path);
        resolvedInputStream = Files.newInputStream(path, StandardOpenOption.READ);
    }

    @Override
    public long getLength() {
        return length;
    }

    @Override
    public long getOffset() {
        // The whole file is the data, so the offset into the stream is always zero.
        return 0;
    }

    @Override
    public ByteOrder getByteOrder() {
        return byteOrder;
    }

    @Override
    public InputStream getInputStream() {
        return resolvedInputStream;
    }

    @Override
    public void release() throws IOException {
        resolvedInputStream.close();
    }

    @Override
    public String getDescription() {
        return String.format("FBDR: %s", path.getFileName());
    }

}

/*
 * Adapts an Encoder to the FileCache.FileValidator callback: the data, encoder and options are
 * fixed at construction, and accept writes that data into the given file.
 */
package app.core;

import androidx.annotation.NonNull;

import java.io.File;

class DataFileWriter<DataType> implements FileCache.FileValidator {

    private final DataType data;
    private final Encoder<DataType> encoder;
    private final DecodeOptions options;

    DataFileWriter(Encoder<DataType> encoder, DataType data, DecodeOptions decodeOptions) {
        this.encoder = encoder;
        this.data = data;
        this.options = decodeOptions;
    }

    @Override
    public boolean accept(@NonNull File file) {
        // The encoder's boolean result is returned unchanged as the accept result.
        return this.encoder.encode(this.data, file, this.options);
    }
}

package options;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.EncodeStrategy;

import com.bumptech.glide.load.engine.Resource;

/*An interface for writing data from a resource*/
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {
    /**
     * Chooses how the resource is written, based on the given options.
     */
    @NonNull
    EncodeStrategy getEncodeStrategy(@NonNull Options options);
}

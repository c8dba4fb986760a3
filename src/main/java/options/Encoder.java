package options;

import java.io.File;

/*An interface for writing data from a resource type T to some persistent data store (i.e. a local File cache)*/
public interface Encoder<T> {

    /*Writes the given data to the given file.*/

    boolean encode(T data, File file, Options options);
}

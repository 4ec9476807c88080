// Stand-in for the media extractor factory's ConstructorSupplier: the constructor of an extension extractor, or null.
package w9;

import java.lang.reflect.Constructor;

public interface ConstructorSupplier {
    Constructor<?> getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            java.lang.reflect.InvocationTargetException;
}

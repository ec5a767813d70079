package app.eventbus.android;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public class AndroidComponentsDetector {
  public static boolean isImplPresent() {
    try {
      // Unreachable; it only lets the catch clause compile, since javac rejects catching a checked
      // exception the block cannot throw.
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // touches the implementation class to check that it is on the classpath
      int marker = AndroidComponentsImpl.d;
      return true;
    } catch (ClassNotFoundException e) {
      return false;
    }
  }

  /**
   * Load the {@link AndroidComponentsImpl} and return it as an {@link AndroidComponents} instance.
   * Returns {@code null} if it cannot be created.
   */
  public static AndroidComponents loadImpl() {
    // Any Throwable, such as a missing class, constructor or failing initializer, gives null
    // instead of propagating.
    try {
      int marker = AndroidComponentsImpl.d;
      final AndroidComponents instance =
              AndroidComponentsImpl.class.getConstructor().newInstance();

      return instance;
    } catch (Throwable e) {
      return null;
    }
  }

  /**
   * Returns {@code true} if {@link android.os.Looper#getMainLooper()} is
   * not null, which is a strong hint that this is an Android environment.
   */
  public static boolean hasMainLooper() {
    // Reflection keeps this class loadable off Android, where android.os.Looper is absent; each
    // caught reflective failure means false.
    try {
      final Class<?> looperClass = Class.forName("android.os.Looper");
      final Method getMainLooper = looperClass.getDeclaredMethod("getMainLooper");

      return getMainLooper.invoke(null) != null;
    } catch (ClassNotFoundException e) {
      return false;
    } catch (NoSuchMethodException e) {
      return false;
    } catch (IllegalAccessException e) {
      return false;
    } catch (InvocationTargetException e) {
      return false;
    }
  }
}

/*
 * Interface that maps a Class to a ClassBinding through resolve.
 */
package reflect;

public interface ClassResolver {
	ClassBinding resolve(Class<?> clazz);
}

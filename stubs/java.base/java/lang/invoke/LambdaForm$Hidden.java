// Stand-in: the JDK's LambdaForm$Hidden annotation, which neither JDK 17 nor android-all exports to
// compile against. Only javac sees it (through --patch-module); it marks the native-bound
// Hidden0 methods.
package java.lang.invoke;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface LambdaForm$Hidden {
}

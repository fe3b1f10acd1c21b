// Build step: SmartRefreshLayout 2.1.0, the version served, is built against the old Android support
// library; this rewrites its class files (in place, under the given folder) to the AndroidX names,
// as Android's jetifier does for a Gradle build.
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Stream;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites every class file under the folder in args[0] in place, renaming the class references
 * that start with a PREFIXES key to that key's value.
 */
public class Jetify {
    /**
     * Keys and values use the slash-separated internal form that class files hold. A key may be a
     * whole class name, so one class can leave its package's general mapping: ViewPager leaves the
     * android/support/v4/view/ rule this way.
     */
    static final Map<String, String> PREFIXES = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
            "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
            "android/support/v4/content/", "androidx/core/content/",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/", "androidx/core/view/",
            "android/support/v4/widget/", "androidx/core/widget/",
            "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
            "android/support/v4/app/", "androidx/fragment/app/");

    public static void main(String[] args) throws Exception {
        // ClassRemapper calls map for each internal class name it meets, in references,
        // descriptors and signatures alike.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // The longest matching key wins. For
                // android/support/v4/view/ViewPager$OnPageChangeListener, both
                // android/support/v4/view/ (24 chars) and its ViewPager key (33) match, so it
                // becomes androidx/viewpager/widget/ViewPager$OnPageChangeListener.
                String best = null;
                for (String prefix : PREFIXES.keySet())
                    if (name.startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
                // Names that match no key pass unchanged. The rest of the name after the key is
                // kept, so nested classes and subpackages follow their prefix.
                return best == null ? name : PREFIXES.get(best) + name.substring(best.length());
            }
        };
        // The try-with-resources closes the walk's directory handles. args[0] must be given.
        try (Stream<Path> files = Files.walk(Path.of(args[0]))) {
            // The cast to Iterable lets a for-each body throw IOException, which a Stream.forEach
            // lambda could not.
            for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
                // Flags 0 leave ASM's frame and maxima computation off, so they are copied from
                // the input; frame computation would need to load the renamed classes.
                ClassWriter writer = new ClassWriter(0);
                new ClassReader(Files.readAllBytes(file)).accept(new ClassRemapper(writer, remapper), 0);
                // Each file is written back, whether or not any name in it changed.
                Files.write(file, writer.toByteArray());
            }
        }
    }
}

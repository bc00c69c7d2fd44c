// Run by scripts/android-prepare.sh (java source launcher, jetifier on the class path):
//   java -cp 'target/android/jetifier/*' scripts/Jetify.java <in> <out> [<in> <out> ...]
// Rewrites support-library references in AARs and jars to AndroidX, as Gradle's Jetifier did for the app.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new HashSet<>();
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(files, false, false);
    }
}

// Build step (run by pom.xml's 'jetify' execution as a single-file program, not compiled with the app):
// rewrites the old support-library references (android.support.*) of the AARs named on the command line to
// AndroidX, in place, with the served jetifier-processor, so the served material-calendarview and hellocharts
// AARs link and run beside AndroidX. Classes the map lacks (material-calendarview's own
// android.support.v4.view.BetterViewPager) move by the package fallback; an AAR already rewritten is copied as
// it is, so the step can run again.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        for (String path : args) {
            File aar = new File(path);
            File out = new File(path + ".jetified");
            processor.transform2(Collections.singleton(new FileMapping(aar, out)), true, false);
            Files.move(out.toPath(), aar.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

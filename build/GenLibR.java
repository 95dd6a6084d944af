// Build step: writes an R.java for each library package (from each AAR's R.txt) with the final
// resource values that aapt gave the app (the app's R.txt). Symbols the app build lacks are skipped.
// Usage: java GenLibR.java <exploded-aar-dir> <app R.txt> <output source dir>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every step below uses the app's R.txt for values; each library's R.txt only decides which names
 * appear in that library's class.
 */
public class GenLibR {
    public static void main(String[] args) throws IOException {
        Path aars = Path.of(args[0]);
        Path outDir = Path.of(args[2]);
        // Maps "resourceType name" to "javaType<TAB>value". For example, the app line int string
        // title 0x7f0f0001 is stored under key "string title" with value "int\t0x7f0f0001".
        Map<String, String> values = new HashMap<>();
        for (String line : Files.readAllLines(Path.of(args[1]))) {
            String[] p = line.split(" ", 4);
            // The limit of 4 keeps a styleable array's brace list, spaces included, whole in p[3];
            // lines with fewer parts are dropped.
            if (p.length == 4) values.put(p[1] + " " + p[2], p[0] + "\t" + p[3]);
        }
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        List<Path> dirs = new ArrayList<>();
        // Sorting fixes the order in which the AAR directories are read, whatever order the file
        // system lists them in.
        try (var s = Files.list(aars)) { s.sorted().forEach(dirs::add); }
        // Package to resource type to name to value. The TreeMaps sort classes and fields, and
        // AARs that declare the same package merge into one R.
        Map<String, Map<String, TreeMap<String, String>>> byPackage = new TreeMap<>();
        for (Path dir : dirs) {
            Path rtxt = dir.resolve("R.txt");
            Path manifest = dir.resolve("AndroidManifest.xml");
            // A directory without both files, or whose manifest has no package attribute, adds
            // nothing.
            if (!Files.exists(rtxt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            if (!m.find()) continue;
            var types = byPackage.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            int skipped = 0;
            for (String line : Files.readAllLines(rtxt)) {
                String[] p = line.split(" ", 4);
                if (p.length < 3) continue;
                String v = values.get(p[1] + " " + p[2]);
                // The library's own value is ignored in favour of the app's, and names the app
                // lacks are only counted.
                if (v == null) { skipped++; continue; }
                types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], v);
            }
            if (skipped > 0) System.out.println("GenLibR: " + dir.getFileName() + ": " + skipped + " symbols not in this build");
        }
        for (var e : byPackage.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var t : e.getValue().entrySet()) {
                sb.append("    public static final class ").append(t.getKey()).append(" {\n");
                for (var f : t.getValue().entrySet()) {
                    // The app's declared type decides the output: an int[] value such as { 0x1,
                    // 0x2 } becomes new int[] { 0x1, 0x2 }, and any other value is written as is.
                    String[] tv = f.getValue().split("\t", 2);
                    String type = tv[0];
                    String value = type.equals("int[]") ? "new int[] " + tv[1] : tv[1];
                    sb.append("        public static final ").append(type).append(' ').append(f.getKey())
                      .append(" = ").append(value).append(";\n");
                }
                sb.append("    }\n");
            }
            sb.append("}\n");
            Path file = outDir.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            // The app's own package is skipped before any directory is created, so no R.java is
            // written for it.
            if (e.getKey().equals("com.app.sportydy")) continue;
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }
}

// Build step run by Maven (exec-maven-plugin, generate-sources) before compiling the Android app:
// 1. sources: src/main/java minus README's "Files still out of the build", plus stubs/java -> target/generated-sources/app
// 2. AARs: classes.jar and libs/*.jar -> target/classes (test-only AARs -> target/test-classes)
// 3. resources: merged manifest, aapt over app + AAR res -> target/resources.ap_, R and BuildConfig -> target/generated-sources/r
// 4. native stand-in: stubs/native/minimaldaily.c -> target/native/libminimaldaily.so
// 5. Robolectric's com/android/tools/test_config.properties
// Usage: java tools/Prepare.java <android-all jar>
import java.io.*;
import java.lang.reflect.Field;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Used three ways: it replaces ${applicationId} in library manifests, it is the package of the
     * generated R and BuildConfig, and it is written as android_custom_package for Robolectric.
     */
    static final String PKG = "com.mad.android.minimaldaily";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Made absolute so the paths passed to aapt and written into test_config.properties are
     * complete paths.
     */
    static final Path T = Path.of("target").toAbsolutePath();

    public static void main(String[] args) throws Exception {
        sources();
        // Both files hold paths joined by the platform path separator. Every AAR in test-aars.txt
        // is unpacked, but only those also listed in aars.txt go to target/classes. For example,
        // test-aars "a:b" with aars "a" sends a to classes and b to test-classes.
        List<String> aars = lines("aars.txt"), all = lines("test-aars.txt");
        List<String> res = new ArrayList<>(Files.isDirectory(Path.of("src/main/res")) ? List.of("-S", "src/main/res") : List.of());
        Map<String, Path> libs = new LinkedHashMap<>(); // library package -> its R.txt
        StringBuilder perms = new StringBuilder(), comps = new StringBuilder();
        // Each AAR is unpacked into target/aar/<index>, so the tree is cleared first to drop
        // directories left by a longer list on an earlier run.
        wipe(T.resolve("aar"));
        for (int i = 0; i < all.size(); i++) {
            Path dir = T.resolve("aar/" + i);
            unzip(Path.of(all.get(i)), dir, n -> true);
            Path classes = T.resolve(aars.contains(all.get(i)) ? "classes" : "test-classes");
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            // Every entry of libs/ is added here; entries that are not jars are dropped by the
            // endsWith check below.
            if (Files.isDirectory(dir.resolve("libs"))) try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.forEach(jars::add); }
            for (Path jar : jars)
                if (jar.toString().endsWith(".jar") && Files.exists(jar))
                    unzip(jar, classes, n -> !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions/"));
            // Comments are stripped first so that commented-out elements and attributes are not
            // matched by the regexes below.
            String man = Files.readString(dir.resolve("AndroidManifest.xml")).replaceAll("(?s)<!--.*?-->", "");
            // The library package is read before any rewriting and is used to expand relative
            // names.
            String lib = attr(man, "package");
            // In library com.x, android:name=".Foo" becomes android:name="com.x.Foo". A tools:
            // attribute starting with "." is expanded too, then every tools: attribute is removed.
            man = man.replace("${applicationId}", PKG).replaceAll("\\s(tools:\\w+|android:name)=\"\\.", " $1=\"" + lib + ".")
                    .replaceAll("\\stools:\\w+=\"[^\"]*\"", "");
            // Only self-closing permission elements are collected; they are deduplicated later in
            // mergeManifest.
            for (Matcher m = Pattern.compile("<(uses-permission|permission)\\b[^>]*/>").matcher(man); m.find(); ) perms.append(m.group()).append('\n');
            // The optional group ending in a non-slash character keeps a self-closing <application
            // .../>, which has no components, from matching.
            Matcher app = Pattern.compile("(?s)<application\\b(?:[^>]*[^/])?>(.*?)</application>").matcher(man);
            if (app.find()) comps.append(app.group(1)).append('\n');
            // putIfAbsent means the first AAR listed for a package supplies that package's R
            // symbols.
            if (Files.exists(dir.resolve("R.txt"))) libs.putIfAbsent(lib, dir.resolve("R.txt"));
            if (Files.isDirectory(dir.resolve("res"))) {
                // The res directory is rewritten in place before it is handed to aapt as an extra
                // -S directory.
                rewriteRes(dir.resolve("res"));
                res.addAll(List.of("-S", dir.resolve("res").toString()));
            }
        }
        String manifest = mergeManifest(perms.toString(), comps.toString());
        Path gen = T.resolve("generated-sources/r"), syms = T.resolve("aapt");
        wipe(gen);
        wipe(syms);
        // The generated android-ext.apk is included alongside framework-res.apk so that newer
        // framework attrs and colors used by AAR resources resolve.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-I", frameworkExtras(args[0]).toString(), "-I", FRAMEWORK, "-M", T.resolve("AndroidManifest.xml").toString(),
                "-F", T.resolve("resources.ap_").toString(), "-J", syms.toString(), "--output-text-symbols", syms.toString()));
        if (Files.isDirectory(Path.of("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        cmd.addAll(res);
        // run throws on a non-zero exit, so a failed aapt stops the build before R or BuildConfig
        // is written.
        run(cmd);
        writeR(syms.resolve("R.txt"), libs, gen);
        // attr returns null when the manifest lacks the attribute, and the defaults 1 and "1.0"
        // are used instead.
        String code = attr(manifest, "android:versionCode"), name = attr(manifest, "android:versionName");
        write(gen.resolve(PKG.replace('.', '/') + "/BuildConfig.java"), "package " + PKG + ";\n\npublic final class BuildConfig {\n"
                + "    public static final boolean DEBUG = true;\n    public static final String APPLICATION_ID = \"" + PKG + "\";\n"
                + "    public static final String BUILD_TYPE = \"debug\";\n    public static final int VERSION_CODE = " + (code == null ? "1" : code)
                + ";\n    public static final String VERSION_NAME = \"" + (name == null ? "1.0" : name) + "\";\n}\n");
        Files.createDirectories(T.resolve("native"));
        String inc = Path.of(System.getProperty("java.home"), "include").toString();
        // The JNI headers are taken from the running JDK's include directory and its linux
        // subdirectory.
        run(List.of("gcc", "-shared", "-fPIC", "-O2", "-I" + inc, "-I" + inc + "/linux", "stubs/native/minimaldaily.c",
                "-o", T.resolve("native/libminimaldaily.so").toString()));
        write(T.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + T.resolve("AndroidManifest.xml") + "\nandroid_resource_apk=" + T.resolve("resources.ap_")
                        + "\nandroid_custom_package=" + PKG + "\n");
    }

    /** src/main/java without the files README lists as still out of the build, plus stubs/java. */
    static void sources() throws IOException {
        // Holds paths relative to src/main/java, for example a/B.java for the README line "-
        // `src/main/java/a/B.java`".
        Set<Path> out = new HashSet<>();
        boolean in = false;
        for (String l : Files.exists(Path.of("README.md")) ? Files.readAllLines(Path.of("README.md")) : List.<String>of()) {
            // Any "## " heading switches the flag, so only list lines under exactly that heading
            // are excluded.
            if (l.startsWith("## ")) in = l.trim().equals("## Files still out of the build");
            Matcher m = Pattern.compile("^- `src/main/java/([^`]+)`").matcher(l);
            if (in && m.find()) out.add(Path.of(m.group(1)));
        }
        Path dest = T.resolve("generated-sources/app");
        wipe(dest);
        for (Path root : List.of(Path.of("src/main/java"), Path.of("stubs/java"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path p : s.filter(Files::isRegularFile).toList()) {
                    Path rel = root.relativize(p);
                    // This test is true only for src/main/java, so README exclusions never apply
                    // to stubs. Because stubs/java is copied second, a stub at the same relative
                    // path overwrites the app file through REPLACE_EXISTING.
                    if (root.endsWith("java") && root.startsWith("src") && out.contains(rel)) continue;
                    Files.createDirectories(dest.resolve(rel).getParent());
                    Files.copy(p, dest.resolve(rel), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Rewrites an AAR's res so that aapt v1 accepts it (forms only aapt2 knows). */
    static void rewriteRes(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        // All macros from every values* directory are collected before any file is rewritten, so a
        // use is resolved even when its file comes before the definition.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values"))
                for (Matcher m = macro.matcher(Files.readString(f)); m.find(); ) macros.put(m.group(1), m.group(2).trim());
        for (Path f : files) {
            String s = Files.readString(f), o = s, dir = f.getParent().getFileName().toString();
            if (dir.startsWith("values")) {
                s = macro.matcher(s).replaceAll("");
                // Self-closing and valued <id> elements, and dimens ending in %, are rewritten
                // into equivalent <item> forms.
                s = s.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>")
                        .replaceAll("<id name=(\"[^\"]*\")>([^<]*)</id>", "<item type=\"id\" name=$1>$2</item>")
                        .replaceAll("<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>", "<item type=\"dimen\" name=$1 format=\"fraction\">$2</item>");
                StringBuilder b = new StringBuilder();
                Matcher m = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)</declare-styleable>").matcher(s);
                while (m.find()) {
                    Set<String> seen = new HashSet<>();
                    StringBuilder body = new StringBuilder();
                    // Inside each declare-styleable, only the first attr of a given name is kept.
                    // Attrs in the android: namespace lose their format attribute.
                    Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?\\bname=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(m.group(2));
                    while (a.find()) {
                        String x = a.group();
                        if (a.group(1).startsWith("android:")) x = x.replaceAll("\\sformat=\"[^\"]*\"", "");
                        a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(x) : "");
                    }
                    a.appendTail(body);
                    m.appendReplacement(b, Matcher.quoteReplacement(m.group(1) + body + "</declare-styleable>"));
                }
                s = m.appendTail(b).toString();
            }
            // Layouts get @+id so that ids referenced but not declared elsewhere are created.
            if (dir.startsWith("layout")) s = s.replace("\"@id/", "\"@+id/");
            // This loops because a macro's value may itself contain @macro/.
            while (s.contains("@macro/")) // Material's macros, inlined where used
                s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            // A file is written only when it actually changed.
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    /** The app's manifest with the libraries' permissions and application components added -> target/AndroidManifest.xml. */
    static String mergeManifest(String perms, String comps) throws IOException {
        String man = Files.readString(Path.of("src/main/AndroidManifest.xml"));
        if (attr(man, "package") == null) man = man.replaceFirst("<manifest\\b", "<manifest package=\"" + PKG + "\"");
        Set<String> have = new HashSet<>();
        // Every android:name already in the app manifest is recorded, so a library permission or
        // component the app already declares is skipped.
        for (Matcher m = Pattern.compile("android:name=\"([^\"]+)\"").matcher(man); m.find(); ) have.add(m.group(1));
        StringBuilder p = new StringBuilder(), c = new StringBuilder();
        for (Matcher m = Pattern.compile("<[^>]*/>").matcher(perms); m.find(); )
            if (have.add(attr(m.group(), "android:name"))) p.append("    ").append(m.group()).append('\n');
        // a component declared by several libraries (androidx.startup's provider) is kept once, with all their meta-data
        Map<String, String[]> byName = new LinkedHashMap<>();
        Matcher m = Pattern.compile("(?s)<(activity-alias|activity|service|receiver|provider|meta-data|uses-library|property)\\b([^>]*?)(/>|>(.*?)</\\1>)").matcher(comps);
        while (m.find()) {
            String n = attr(m.group(), "android:name");
            if (have.contains(n)) continue;
            String[] prev = byName.get(n);
            String inner = m.group(4) == null ? "" : m.group(4);
            if (prev == null) byName.put(n, new String[] {m.group(1), m.group(2), inner});
            else if (!prev[2].contains(inner)) prev[2] += inner;
        }
        for (String[] e : byName.values())
            c.append("        <").append(e[0]).append(e[1]).append(e[2].isBlank() ? "/>\n" : ">" + e[2] + "</" + e[0] + ">\n");
        // Library permissions go just before <application>.
        man = man.replaceFirst("(\\s*<application\\b)", "\n" + Matcher.quoteReplacement(p.toString()) + "$1");
        // Handles both an <application> with a body and a self-closing one, which is opened and
        // closed around the components.
        man = man.contains("</application>") ? man.replace("</application>", c + "</application>")
                : man.replaceFirst("(<application\\b[^>]*?)\\s*/>", "$1>\n" + Matcher.quoteReplacement(c.toString()) + "    </application>");
        write(T.resolve("AndroidManifest.xml"), man);
        return man;
    }

    /** A small "android" package with the framework attrs and colors newer than framework-res.apk (API 29),
     *  ids taken from android.R of the android-all jar, so that AAR res using them (android:lStar,
     *  @android:color/system_*) compiles. */
    static Path frameworkExtras(String androidAll) throws Exception {
        Path dir = T.resolve("android-ext");
        wipe(dir);
        Set<String> old = new HashSet<>();
        Process dump = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        // Names of resources already present in framework-res.apk are collected. Private attrs are
        // recorded as attr so that they are not declared twice.
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:([\\w^-]+/\\S+):").matcher(new String(dump.getInputStream().readAllBytes()));
        while (m.find()) old.add(m.group(1).replace("^attr-private/", "attr/"));
        StringBuilder v = new StringBuilder("<resources>\n");
        // A null parent makes android.R come from the android-all jar rather than the running
        // JVM's class path.
        try (URLClassLoader cl = new URLClassLoader(new URL[] {Path.of(androidAll).toUri().toURL()}, null)) {
            for (String type : List.of("attr", "color"))
                for (Field f : cl.loadClass("android.R$" + type).getFields()) {
                    int id = f.getInt(null);
                    // Skipped are names framework-res already has, and ids whose upper 16 bits
                    // differ from the fixed prefix checked for that type.
                    if (old.contains(type + "/" + f.getName()) || (id >> 16) != (type.equals("attr") ? 0x0101 : 0x0106)) continue;
                    // lStar is declared as a float. Other attrs have no format, and each color
                    // gets the same placeholder value.
                    v.append(type.equals("attr") ? "<attr name=\"" + f.getName() + "\"" + (f.getName().equals("lStar") ? " format=\"float\"/>" : "/>")
                            : "<color name=\"" + f.getName() + "\">#ff000000</color>");
                    // Each name is made public with its android.R id, so references compile to the
                    // ids the runtime jar uses.
                    v.append(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, f.getName(), id));
                }
        }
        write(dir.resolve("res/values/values.xml"), v + "</resources>\n");
        write(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Path apk = T.resolve("android-ext.apk");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(),
                "-I", FRAMEWORK, "-F", apk.toString()));
        return apk;
    }

    /** R for the app (final) and for each library package (its own symbols, values from the app's table) from aapt's R.txt. */
    static void writeR(Path rtxt, Map<String, Path> libs, Path gen) throws IOException {
        // Keyed by "type name" so that a library's symbol can be looked up in the app's table.
        Map<String, String> values = new LinkedHashMap<>(); // "type name" -> "int ... = value"
        for (String l : Files.readAllLines(rtxt)) {
            // The split limit of 4 keeps array values, which contain spaces, whole. "int[]
            // styleable Foo { 0x1, 0x2 }" gets the key "styleable Foo".
            String[] p = l.split(" ", 4);
            values.put(p[1] + " " + p[2], p[0] + " " + p[2] + " = " + p[3].replace("{", "{ ").trim());
        }
        // The app's R holds every symbol aapt produced.
        writeR(PKG, values.keySet(), values, gen, "final ");
        for (Map.Entry<String, Path> e : libs.entrySet()) {
            // A library with the app's package is skipped, so the app's R is not overwritten.
            if (e.getKey().equals(PKG)) continue;
            Map<String, String> own = new LinkedHashMap<>();
            for (String l : Files.readAllLines(e.getValue())) {
                String[] p = l.split(" ", 4);
                // a symbol the merged table lacks (from an older library version) gets 0, so linking still succeeds
                if (p.length == 4) own.put(p[1] + " " + p[2], values.getOrDefault(p[1] + " " + p[2], p[0] + " " + p[2] + (p[0].equals("int") ? " = 0" : " = {}")));
            }
            writeR(e.getKey(), own.keySet(), own, gen, "");
        }
    }

    /**
     * Keys are sorted by type only, and the stable sort keeps the insertion order within a type.
     * With an empty fin, int[] fields are left non-final while int fields stay final.
     */
    static void writeR(String pkg, Set<String> keys, Map<String, String> values, Path gen, String fin) throws IOException {
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        String type = null;
        for (String k : keys.stream().sorted(Comparator.comparing(x -> x.split(" ")[0])).toList()) {
            String t = k.split(" ")[0];
            if (!t.equals(type)) {
                b.append(type == null ? "" : "    }\n").append("    public static final class ").append(t).append(" {\n");
                type = t;
            }
            b.append("        public static ").append(fin.isEmpty() && values.get(k).startsWith("int[]") ? "" : "final ").append(values.get(k)).append(";\n");
        }
        // The last type class is closed only if any key was written.
        write(gen.resolve(pkg.replace('.', '/') + "/R.java"), b.append(type == null ? "" : "    }\n").append("}\n").toString());
    }

    static String attr(String xml, String name) {
        // The leading whitespace keeps "name" from matching inside "android:name". Only the first
        // occurrence is returned.
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "=\"([^\"]*)\"").matcher(xml);
        return m.find() ? m.group(1) : null;
    }

    static List<String> lines(String file) throws IOException {
        String s = Files.readString(T.resolve(file)).trim();
        // A file that is empty or only whitespace yields an empty list rather than one empty path.
        return s.isEmpty() ? List.of() : List.of(s.split(File.pathSeparator));
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = dest.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dest are skipped along with
                // directories and rejected names.
                if (e.isDirectory() || !keep.test(e.getName()) || !p.startsWith(dest)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void wipe(Path dir) throws IOException {
        if (Files.exists(dir)) try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
        Files.createDirectories(dir);
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        Files.writeString(p, s);
    }

    static void run(List<String> cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // aapt warns about every use of the newer framework ids; only the rest is worth showing
        out.lines().filter(l -> !l.contains("ResourceType W") && !l.contains("has no default translation")).forEach(System.out::println);
        // Output is read fully before waitFor, so the process cannot block on a full pipe.
        if (p.waitFor() != 0) throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed");
    }
}

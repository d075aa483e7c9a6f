/*
 * Turns the AAR files placed under target/android into what Robolectric needs. main reads three
 * folders in a fixed order. Main AARs are unzipped under aars/, their jars go into the class
 * folder, and their resource folders, manifests and packages are collected. Test AARs not already
 * among the main ones go into the test class folder, and extra AARs add only their classes.jar
 * without replacing a class already unpacked. The collected manifests are then merged into the
 * app's, aapt builds R sources and the resource package from the merged manifest, and finally
 * test_config.properties tells Robolectric where these outputs are.
 */
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Build step run by Maven in generate-sources, in place of the Android Gradle plugin: unpacks the
 * AARs' classes into the class folders, merges their manifests into the app's and runs aapt to
 * make R and the resource package that Robolectric loads.
 * Arguments: the project folder and its target folder.
 */
public class PrepareAndroid {

    /**
     * Namespace of android: attributes; the parser is namespace-aware, so names are read with
     * getAttributeNS and this URI.
     */
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Passed to aapt with -I so app and library resources can refer to the platform's own.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        File base = new File(args[0]);
        File target = new File(args[1]);
        File work = new File(target, "android");
        File classes = new File(target, "classes");
        File testClasses = new File(target, "test-classes");
        File manifest = new File(base, "src/main/AndroidManifest.xml");
        File res = new File(base, "src/main/res");
        File assets = new File(base, "src/main/assets");
        // The package attribute of the app's manifest root. It names the R package, replaces
        // ${applicationId} and is dropped from the library packages.
        String appPackage = readManifest(manifest).getDocumentElement().getAttribute("package");

        List<File> resDirs = new ArrayList<>();
        List<File> manifests = new ArrayList<>();
        // Library manifest packages, given to aapt as --extra-packages so an R class is also
        // written for each library package.
        Set<String> packages = new HashSet<>();
        // File names of the main AARs, so the test loop skips an AAR already unpacked into the
        // main classes.
        Set<String> mainNames = new HashSet<>();
        for (File aar : list(new File(work, "aar-main"))) {
            mainNames.add(aar.getName());
            File dir = new File(work, "aars/" + aar.getName());
            unzip(aar, dir);
            unpackClasses(dir, classes);
            File aarRes = new File(dir, "res");
            // Only a non-empty res folder is passed to aapt.
            if (aarRes.isDirectory() && list(aarRes).size() > 0) {
                resDirs.add(aarRes);
            }
            File aarManifest = new File(dir, "AndroidManifest.xml");
            manifests.add(aarManifest);
            packages.add(readManifest(aarManifest).getDocumentElement().getAttribute("package"));
        }
        for (File aar : list(new File(work, "aar-test"))) {
            if (!mainNames.contains(aar.getName())) {
                File dir = new File(work, "aars/" + aar.getName());
                unzip(aar, dir);
                unpackClasses(dir, testClasses);
            }
        }
        for (File aar : list(new File(work, "aar-extra"))) {
            File dir = new File(work, "aars/" + aar.getName());
            unzip(aar, dir);
            // Only classes.jar is unpacked, with overwrite off. Because this loop runs after the
            // main one, classes from main AARs are kept.
            unzip(new File(dir, "classes.jar"), classes, false);
        }
        // The app's R already comes from the manifest package, so that package is not listed
        // again.
        packages.remove(appPackage);

        File merged = new File(work, "AndroidManifest.xml");
        mergeManifests(manifest, manifests, appPackage, merged);

        File rDir = new File(target, "generated-sources/r");
        rDir.mkdirs();
        File apk = new File(work, "resources.ap_");
        List<String> cmd = new ArrayList<>();
        cmd.add("aapt");
        cmd.add("package");
        // -f overwrites existing output, -m writes R under package folders in the -J folder, and
        // --auto-add-overlay lets later -S folders add resources the first lacks.
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(merged.getPath());
        cmd.add("-I");
        cmd.add(FRAMEWORK);
        cmd.add("-J");
        cmd.add(rDir.getPath());
        cmd.add("-F");
        cmd.add(apk.getPath());
        if (assets.isDirectory()) {
            cmd.add("-A");
            cmd.add(assets.getPath());
        }
        // The app's res is the first -S. aapt lets the first match from the left win, so app
        // resources take precedence over library ones.
        cmd.add("-S");
        cmd.add(res.getPath());
        for (File dir : resDirs) {
            cmd.add("-S");
            cmd.add(dir.getPath());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt's output goes to the build log, and a nonzero exit stops the build.
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed");
        }

        // Robolectric looks up com/android/tools/test_config.properties on the classpath, and
        // written into test-classes it is found when tests run. Absolute paths keep it independent
        // of the working folder.
        File config = new File(testClasses, "com/android/tools/test_config.properties");
        config.getParentFile().mkdirs();
        String props = "android_merged_manifest=" + merged.getAbsolutePath() + "\n"
                + "android_merged_assets=" + assets.getAbsolutePath() + "\n"
                + "android_resource_apk=" + apk.getAbsolutePath() + "\n"
                + "android_custom_package=" + appPackage + "\n";
        Files.write(config.toPath(), props.getBytes("UTF-8"));
    }

    /**
     * Gives the folder's entries sorted by path, or an empty list when listFiles returns null, as
     * for a missing folder. Sorting keeps the unpack order stable between runs, and so also which
     * copy wins.
     */
    static List<File> list(File dir) {
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        if (all != null) {
            for (File f : all) {
                files.add(f);
            }
        }
        files.sort(null);
        return files;
    }

    /**
     * classes.jar plus every .jar under libs; a missing classes.jar or libs folder is skipped.
     */
    static void unpackClasses(File aarDir, File into) throws IOException {
        List<File> jars = new ArrayList<>();
        jars.add(new File(aarDir, "classes.jar"));
        jars.addAll(list(new File(aarDir, "libs")));
        for (File jar : jars) {
            if (jar.isFile() && jar.getName().endsWith(".jar")) {
                unzip(jar, into);
            }
        }
    }

    static void unzip(File zip, File into) throws IOException {
        unzip(zip, into, true);
    }

    /** Unpacks a zip; with overwrite false, files already there are kept. */
    static void unzip(File zip, File into, boolean overwrite) throws IOException {
        try (ZipFile zf = new ZipFile(zip)) {
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry e = entries.nextElement();
                // Directory entries are skipped because parents are made per file, and META-INF
                // entries are left out of the class folders.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                    continue;
                }
                File out = new File(into, e.getName());
                // An entry whose canonical path does not start with the target folder's, such as
                // one named with ../, is skipped. So is an existing file when overwrite is off.
                if (!out.getCanonicalPath().startsWith(into.getCanonicalPath()) || (!overwrite && out.exists())) {
                    continue;
                }
                out.getParentFile().mkdirs();
                try (InputStream in = zf.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
                    in.transferTo(os);
                }
            }
        }
    }

    static Document readManifest(File file) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        return factory.newDocumentBuilder().parse(file);
    }

    /** Adds each library's permissions and application components to the app's manifest. */
    static void mergeManifests(File appManifest, List<File> libs, String appPackage, File out) throws Exception {
        Document app = readManifest(appManifest);
        Element root = app.getDocumentElement();
        Element application = (Element) root.getElementsByTagName("application").item(0);
        Set<String> permissions = new HashSet<>();
        // Seeded with the app's own permissions. Set.add returns false for a name already seen, so
        // each permission is added once.
        NodeList own = root.getElementsByTagName("uses-permission");
        for (int i = 0; i < own.getLength(); i++) {
            permissions.add(((Element) own.item(i)).getAttributeNS(ANDROID_NS, "name"));
        }
        for (File lib : libs) {
            Element libRoot = readManifest(lib).getDocumentElement();
            // Only direct children of the library root are looked at; tags other than
            // uses-permission and application are ignored.
            for (Node n = libRoot.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (!(n instanceof Element)) {
                    continue;
                }
                Element e = (Element) n;
                if (e.getTagName().equals("uses-permission")
                        && permissions.add(e.getAttributeNS(ANDROID_NS, "name"))) {
                    // Placed before the application element, so permissions stay ahead of it.
                    root.insertBefore(app.importNode(e, true), application);
                } else if (e.getTagName().equals("application")) {
                    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
                        if (c instanceof Element) {
                            // Every element inside the library's application is copied in; the
                            // library application's own attributes are not.
                            application.appendChild(app.importNode(c, true));
                        }
                    }
                }
            }
        }
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.INDENT, "yes");
        out.getParentFile().mkdirs();
        java.io.StringWriter w = new java.io.StringWriter();
        t.transform(new DOMSource(app), new StreamResult(w));
        // The placeholder is replaced in the written text, which covers both app and library
        // manifests.
        String text = w.toString().replace("${applicationId}", appPackage);
        Files.write(out.toPath(), text.getBytes("UTF-8"));
    }
}

/*
 * Loads the android.R nested classes from the classpath entry in args[0]. For each resource type,
 * every name not listed in args[1] gets a public entry with its exact id and a placeholder value.
 * Both files go under args[2]/values: values.xml holds the placeholders and public.xml pins the
 * ids.
 */
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

/** Writes res/values/public.xml for a small "android" package that declares the public framework
 * resources of android-all (args[0]) that Debian's framework-res.apk (names in args[1]) lacks. */
public class FrameworkExtra {
    public static void main(String[] args) throws Exception {
        Set<String> have = new HashSet<>(Files.readAllLines(Paths.get(args[1])));
        // A null parent limits lookups to the bootstrap loader and this file, so android.R comes
        // from args[0] and not from the running classpath.
        URLClassLoader cl = new URLClassLoader(new URL[]{new File(args[0]).toURI().toURL()}, null);
        StringBuilder values = new StringBuilder("<resources>\n");
        StringBuilder pub = new StringBuilder("<resources>\n");
        for (String type : new String[]{"attr", "color", "dimen", "string", "style", "id", "integer", "bool", "drawable", "array", "fraction"}) {
            Class<?> c;
            try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
            // Bits 16 to 23 of a resource id are its type id. The most common one among the fields
            // is taken as this class's type, and fields with another type byte are skipped below.
            // For example, ids 0x01010000 and 0x01010001 both count toward type 0x01.
            Map<Integer, Integer> typeIds = new HashMap<>();
            for (Field f : c.getFields()) {
                if (f.getType() == int.class) typeIds.merge((f.getInt(null) >> 16) & 0xff, 1, Integer::sum);
            }
            if (typeIds.isEmpty()) continue;
            int typeId = Collections.max(typeIds.entrySet(), Map.Entry.comparingByValue()).getKey();
            for (Field f : c.getFields()) {
                if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
                if (((f.getInt(null) >> 16) & 0xff) != typeId) continue;
                String name = f.getName();
                // Style fields use underscores where the resource name has dots, so Theme_Light
                // becomes Theme.Light.
                String resName = type.equals("style") ? name.replace('_', '.') : name;
                // Each line of args[1] is type/name, such as string/ok, and any name already
                // listed there is left out.
                if (have.contains(type + "/" + resName)) continue;
                int id = f.getInt(null);
                // %08x pads the id to eight hex digits, so public.xml keeps the framework's exact
                // id.
                pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, resName, id));
                switch (type) {
                    case "attr": values.append("  <attr name=\"" + resName + "\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n"); break;
                    case "color": values.append("  <color name=\"" + resName + "\">#ff000000</color>\n"); break;
                    case "dimen": values.append("  <dimen name=\"" + resName + "\">0dp</dimen>\n"); break;
                    case "string": values.append("  <string name=\"" + resName + "\">" + resName + "</string>\n"); break;
                    case "style": values.append("  <style name=\"" + resName + "\"/>\n"); break;
                    case "id": values.append("  <item type=\"id\" name=\"" + resName + "\"/>\n"); break;
                    case "integer": values.append("  <integer name=\"" + resName + "\">0</integer>\n"); break;
                    case "bool": values.append("  <bool name=\"" + resName + "\">false</bool>\n"); break;
                    case "drawable": values.append("  <drawable name=\"" + resName + "\">#00000000</drawable>\n"); break;
                    case "array": values.append("  <array name=\"" + resName + "\"/>\n"); break;
                    case "fraction": values.append("  <fraction name=\"" + resName + "\">1%</fraction>\n"); break;
                }
            }
        }
        Path dir = Paths.get(args[2], "values");
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("values.xml"), values + "</resources>\n");
        Files.writeString(dir.resolve("public.xml"), pub + "</resources>\n");
    }
}

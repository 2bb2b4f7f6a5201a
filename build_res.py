#!/usr/bin/env python3
"""Resource step of the Maven build (pom.xml runs it at generate-sources, after maven-dependency-plugin
has listed the AARs in target/aars.txt and target/aars-test.txt).

- unpacks each AAR; its classes go into target/classes (test-only AARs: target/test-classes);
- links src/main/res with the AARs' resources by Debian's aapt into target/cynenor.ap_, which
  Robolectric loads (src/test/resources/com/android/tools/test_config.properties), with the values of
  the checked-in R.java pinned by a generated values/public.xml;
- writes an R class per library package, with the linked values, into target/generated-sources/r.
"""
import glob
import os
import re
import shutil
import subprocess
import zipfile

BASE = os.path.dirname(os.path.abspath(__file__))
TARGET = os.path.join(BASE, "target")
RES = os.path.join(BASE, "src", "main", "res")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def listed(name):
    with open(os.path.join(TARGET, name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack(aar, classes):
    out = os.path.join(TARGET, "aar", os.path.basename(aar)[:-len(".aar")])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as j:
                for n in j.namelist():
                    if not n.endswith("/") and not n.endswith("module-info.class") and n != "META-INF/MANIFEST.MF":
                        j.extract(n, classes)
    return out


def fix_values(res):
    """aapt 10 rejects <id name=".."/> and android: attrs that restate a format: rewrite them."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def r_java_values():
    """(type, name, value) of the checked-in R.java."""
    with open(os.path.join(BASE, "src", "main", "java", "com", "cynenor", "app", "R.java")) as f:
        text = f.read()
    out, cls = [], None
    for m in re.finditer(r"class (\w+) \{|int (\w+) = (0x[0-9a-fA-F]+);", text):
        if m.group(1):
            cls = m.group(1)
        elif cls:
            out.append((cls, m.group(2), m.group(3)))
    return out


def defined(res):
    """Names of the resources the app defines, by type (styles by their R name)."""
    found = {}
    for d in os.listdir(res):
        kind = d.split("-")[0]
        for path in glob.glob(os.path.join(res, d, "*")):
            if kind != "values":
                found.setdefault(kind, {})[os.path.basename(path).split(".")[0]] = None
                continue
            with open(path, encoding="utf-8") as f:
                for t, n in re.findall(r'<(\w+) name="([^"]+)"', f.read()):
                    if t in ("color", "string", "style"):
                        found.setdefault(t, {})[n.replace(".", "_")] = n
    return found


def main():
    main_aars = listed("aars.txt")
    test_aars = [a for a in listed("aars-test.txt") if a not in main_aars]
    libs = [unpack(a, os.path.join(TARGET, "classes")) for a in main_aars]
    for a in test_aars:
        unpack(a, os.path.join(TARGET, "test-classes"))

    lib_res, lib_ids = [], set()
    for lib in libs:
        if os.path.isdir(os.path.join(lib, "res")):
            fix_values(os.path.join(lib, "res"))
            lib_res.append(os.path.join(lib, "res"))
        if os.path.exists(os.path.join(lib, "R.txt")):
            with open(os.path.join(lib, "R.txt")) as f:
                lib_ids.update(re.findall(r"^int id (\w+) ", f.read(), re.M))
    # The first -S wins: the app, then material, then the rest.
    lib_res.sort(key=lambda r: "/material-" not in r)

    app_res = os.path.join(TARGET, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(RES, app_res)
    found = defined(RES)
    pinned = r_java_values()
    ids = sorted(lib_ids | {n for t, n, _ in pinned if t == "id"})
    public = []
    for t, n, v in pinned:
        if t == "id" or n in found.get(t, {}):
            public.append('    <public type="%s" name="%s" id="%s"/>' % (t, found.get(t, {}).get(n) or n, v))
    os.makedirs(os.path.join(app_res, "values"), exist_ok=True)
    with open(os.path.join(app_res, "values", "zz_ids.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join('    <item type="id" name="%s"/>' % n for n in ids))
    with open(os.path.join(app_res, "values", "public.xml"), "w") as f:
        f.write("<resources>\n%s\n</resources>\n" % "\n".join(public))

    r_dir = os.path.join(TARGET, "aapt-r")
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"), "-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-J", r_dir, "-F", os.path.join(TARGET, "cynenor.ap_")]
    subprocess.run(cmd, check=True)

    # Library R classes: each library's R.txt names, with the values aapt linked.
    with open(os.path.join(r_dir, "com", "cynenor", "app", "R.java")) as f:
        linked_text = f.read()
    linked, cls = {}, None
    for m in re.finditer(r"public static final class (\w+) \{|public static (?:final )?(int(?:\[\])?) (\w+)\s*=\s*([^;]*);",
                         linked_text):
        if m.group(1):
            cls = m.group(1)
        else:
            linked[(cls, m.group(3))] = (m.group(2), m.group(4).strip())
    per_package = {}
    for lib in libs:
        rtxt = os.path.join(lib, "R.txt")
        if not os.path.exists(rtxt):
            continue
        with open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8") as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        with open(rtxt) as f:
            for line in f:
                parts = line.split()
                if len(parts) >= 3 and (parts[1], parts[2]) in linked:
                    per_package.setdefault(package, {}).setdefault(parts[1], {})[parts[2]] = linked[(parts[1], parts[2])]
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    for package, types in per_package.items():
        out = os.path.join(gen, *package.split("."))
        os.makedirs(out, exist_ok=True)
        body = []
        for t, fields in sorted(types.items()):
            body.append("    public static final class %s {" % t)
            body += ["        public static %s %s = %s;" % (k, n, v) for n, (k, v) in sorted(fields.items())]
            body.append("    }")
        with open(os.path.join(out, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n%s\n}\n" % (package, "\n".join(body)))


if __name__ == "__main__":
    main()

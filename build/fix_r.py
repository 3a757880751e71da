"""Adds to aapt's R classes what aapt 10 cannot make: the styleable index of android:lStar that
core's bytecode reads, and R.navigation as an alias of the graphs kept in res/xml."""
import os, re, sys

for dirpath, _, files in os.walk(sys.argv[1]):
    for f in files:
        if f != "R.java":
            continue
        p = os.path.join(dirpath, f)
        s = open(p, encoding="utf-8").read()
        if "ColorStateListItem_android_alpha" in s and "ColorStateListItem_android_lStar" not in s:
            s = s.replace("public static final int ColorStateListItem_android_alpha",
                          "public static final int ColorStateListItem_android_lStar=3;\n        public static final int ColorStateListItem_android_alpha", 1)
        graphs = re.findall(r"public static final int (nav_graph\w*)=", s.split("public static final class xml")[1]) if "public static final class xml" in s else []
        if graphs and "class navigation" not in s:
            body = "".join("        public static final int %s = xml.%s;\n" % (g, g) for g in graphs)
            s = s.rstrip().rstrip("}") + "    public static final class navigation {\n" + body + "    }\n}\n"
        open(p, "w", encoding="utf-8").write(s)

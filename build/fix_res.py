"""Rewrites the AARs' unpacked res folders (under target/ only) into what aapt 10 with the API 29
framework accepts: id items, no format on android: attrs in styleables, @+id forward references,
macros inlined, percent dimens as items, no -v30+ folders, no attrs that API 29 lacks."""
import os, re, shutil, sys

root = sys.argv[1]
NEW_ATTRS = ("android:lStar",)
for lib in os.listdir(root):
    res = os.path.join(root, lib, "res")
    if not os.path.isdir(res):
        continue
    for folder in list(os.listdir(res)):
        m = re.search(r"-v(\d+)", folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    macros = {}
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            if f.endswith(".xml"):
                for name, val in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(os.path.join(res, folder, f), encoding="utf-8").read()):
                    macros[name] = val
    for folder in os.listdir(res):
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            if not f.endswith(".xml"):
                continue
            s = open(p, encoding="utf-8").read()
            o = s
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), s)
            s = s.replace('"@id/', '"@+id/')
            s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", s)
            for name, val in macros.items():
                s = s.replace("@macro/" + name, val)
            s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', s)
            for a in NEW_ATTRS:
                s = re.sub(r'<attr name="%s"\s*/>' % a, "", s)
                s = re.sub(r'\s%s="[^"]*"' % a, "", s)
                s = re.sub(r'<item name="%s">[^<]*</item>' % a, "", s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)

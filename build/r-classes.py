"""Part of the Maven build (build/android-resources.sh calls it). aapt writes the full R of the app;
this writes a slim R for each library (the symbols of its R.txt) and for each package of the
project that uses R (the symbols that its files name), with the app's values.
A library's styleable may name a framework attribute that aapt's older framework lacks (such as
android:lStar): its R gets that attribute's id from android-all, inserted in order, so that the
library's code finds the index it names.
Usage: r-classes.py APP_R_JAVA ANDROID_ALL_JAR OUT_DIR AAR_DIR... -- SRC_DIR"""
import os, re, subprocess, sys

app_r, android_all, out = sys.argv[1], sys.argv[2], sys.argv[3]
rest = sys.argv[4:]
sep = rest.index('--')
aar_dirs, src_dir = rest[:sep], rest[sep + 1]

text = open(app_r, encoding='utf-8').read()
values = {}  # (type, name) -> Java initializer
for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
    kind = block.group(1)
    for m in re.finditer(r'public static final int(\[\])? (\w+)\s*=\s*(\{.*?\}|[^;]+);', block.group(2), re.S):
        values[(kind, m.group(2))] = (bool(m.group(1)), m.group(3).strip())


framework_attrs = None


def framework_attr(name):
    global framework_attrs
    if framework_attrs is None:
        listing = subprocess.run(['javap', '-constants', '-cp', android_all, 'android.R$attr'],
                                 capture_output=True, text=True).stdout
        framework_attrs = {m.group(1): int(m.group(2)) for m in
                           re.finditer(r'int (\w+) = (-?\d+);', listing)}
    return framework_attrs.get(name)


def add_framework_attrs(symbols, own):
    """Gives own (type, name) -> value entries for styleables that name a framework attribute that
    the app's R lacks, with the attribute's id inserted in order and every index of it renumbered."""
    missing = [n for k, n in symbols if k == 'styleable' and ('styleable', n) not in values and '_android_' in n]
    for field in missing:
        styleable, attr = field.split('_android_', 1)
        if ('styleable', styleable) not in values or framework_attr(attr) is None:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', values[('styleable', styleable)][1])]
        entries = [(n, ids[int(values[('styleable', n)][1])]) for k, n in symbols
                   if k == 'styleable' and n.startswith(styleable + '_') and ('styleable', n) in values]
        entries.append((field, framework_attr(attr)))
        entries.sort(key=lambda e: e[1])
        own[('styleable', styleable)] = (True, '{ ' + ', '.join('0x%08x' % i for _, i in entries) + ' }')
        for index, (n, _) in enumerate(entries):
            own[('styleable', n)] = (False, str(index))


def write(package, symbols, own=None):
    own = own or {}
    by_kind = {}
    for kind, name in sorted(symbols):
        if (kind, name) in values or (kind, name) in own:
            by_kind.setdefault(kind, []).append(name)
    lines = [f'package {package};', '', 'public final class R {']
    for kind, names in sorted(by_kind.items()):
        lines.append(f'    public static final class {kind} {{')
        for name in names:
            is_array, value = own.get((kind, name)) or values[(kind, name)]
            lines.append(f'        public static final int{"[]" if is_array else ""} {name} = {value};')
        lines.append('    }')
    lines.append('}')
    path = os.path.join(out, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


wanted = {}
for d in aar_dirs:
    manifest, rtxt = os.path.join(d, 'AndroidManifest.xml'), os.path.join(d, 'R.txt')
    if not (os.path.exists(manifest) and os.path.exists(rtxt)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
    if not m:
        continue
    syms = wanted.setdefault(m.group(1), set())
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3:
            syms.add((parts[1], parts[2]))

use = re.compile(r'\bR\.(\w+)\.(\w+)')
imp = re.compile(r'^import ([\w.]+)\.R(?:\.(\w+))?$', re.M)
alias_imp = re.compile(r'^import ([\w.]+)\.R as (\w+)$', re.M)
fq = re.compile(r'\b([a-z]\w*(?:\.[a-z]\w*)*)\.R\.(\w+)\.(\w+)')
for root, _, files in os.walk(src_dir):
    for name in files:
        if not name.endswith(('.kt', '.java')):
            continue
        src = open(os.path.join(root, name), encoding='utf-8').read()
        pkg = re.search(r'^package ([\w.]+)', src, re.M)
        imports = imp.findall(src)
        # An R imported under another name (import pkg.R as Alias): that package's R gets Alias.kind.name.
        for p, alias in alias_imp.findall(src):
            wanted.setdefault(p, set()).update(re.findall(r'\b' + alias + r'\.(\w+)\.(\w+)', src))
        targets = [p for p, _ in imports] or ([pkg.group(1)] if pkg else [])
        syms = set(use.findall(src))
        for p, kind in imports:
            if kind:  # import x.R.string: string.name
                syms |= {(kind, n) for n in re.findall(r'\b' + kind + r'\.(\w+)', src)}
        if not syms:
            continue
        for p in targets:
            wanted.setdefault(p, set()).update(syms)
        # A project package's R named in full (pkg.R.string.name) gets that symbol too.
        for p, kind, n in fq.findall(src):
            if p != 'android':
                wanted.setdefault(p, set()).add((kind, n))

app_package = re.search(r'^package ([\w.]+);', text, re.M).group(1)
for package, syms in wanted.items():
    if package != app_package:
        own = {}
        add_framework_attrs(syms, own)
        write(package, syms, own)

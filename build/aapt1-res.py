"""Part of the Maven build (build/android-resources.sh calls it): rewrites a library's values XML,
compiled for aapt2, into the forms that Debian's aapt (aapt1) reads: <id> tags become
<item type="id">, a framework attribute is not given a format again, a fraction dimension is typed as one, an attribute named twice in
one declare-styleable is kept once, and a layout's id that is defined further down is declared
where it is first named."""
import re, sys, pathlib

for path in sys.argv[1:]:
    p = pathlib.Path(path)
    text = p.read_text(encoding='utf-8')
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def dedupe(m):
        seen = set()
        def one(a):
            name = a.group(1)
            if name in seen:
                return ''
            seen.add(name)
            return a.group(0)
        return re.sub(r'<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>)', one, m.group(0), flags=re.S)
    text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)
    if p.parent.name.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    p.write_text(text, encoding='utf-8')

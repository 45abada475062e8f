"""Expands <macro> resources (unknown to Debian's aapt2) in place in one res folder."""
import os, re, sys

res = sys.argv[1]
macros = {}
files = []
for root, _, names in os.walk(res):
    for n in names:
        if n.endswith('.xml'):
            files.append(os.path.join(root, n))
for p in files:
    text = open(p, encoding='utf-8').read()
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
        macros[name] = value
if macros:
    for p in files:
        text = open(p, encoding='utf-8').read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(p, 'w', encoding='utf-8').write(new)

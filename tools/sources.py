#!/usr/bin/env python3
"""Copies src/main/java into target/src-main, leaving out what out-list.txt names.

out-list.txt: one entry per line, relative to src/main/java: a file, or a folder ending in '/';
'!' before an entry takes a file or folder of a listed folder back in (the longest entry that
matches a file decides). '#' starts a comment. The build compiles the copy (pom.xml's
sourceDirectory), so a file on the list is not compiled. Run by exec-maven-plugin in
generate-sources."""
import os, shutil, sys

src, out_list, dest = sys.argv[1:4]
rules = []  # (entry, is_out)
for line in open(out_list, encoding='utf-8'):
    entry = line.split('#', 1)[0].strip()
    if not entry:
        continue
    out = not entry.startswith('!')
    entry = entry.lstrip('!')
    if not os.path.exists(os.path.join(src, entry)):
        sys.exit('out-list.txt names a path that does not exist: ' + entry)
    rules.append((entry, out))


def left_out(rel):
    best = None
    for entry, out in rules:
        if rel == entry or (entry.endswith('/') and rel.startswith(entry)):
            if best is None or len(entry) > len(best[0]):
                best = (entry, out)
    return best is not None and best[1]


shutil.rmtree(dest, ignore_errors=True)
kept = left = 0
for root, _, names in os.walk(src):
    for n in names:
        rel = os.path.relpath(os.path.join(root, n), src).replace(os.sep, '/')
        if left_out(rel):
            left += 1
            continue
        os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
        shutil.copy2(os.path.join(root, n), os.path.join(dest, rel))
        kept += 1
print('[sources] %d files to compile, %d on the out-list' % (kept, left))

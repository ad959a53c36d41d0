#!/usr/bin/env python3
"""Copy the app's sources into the build, less the files that stay out of it.
usage: sources.py SRC DEST LIST...   (LIST: one glob a line, relative to SRC; # starts a comment)"""
import fnmatch, os, shutil, sys
src, dest = sys.argv[1:3]
globs = [l.split('#')[0].strip() for listing in sys.argv[3:] for l in open(listing)]
globs = [g for g in globs if g]
shutil.rmtree(dest, ignore_errors=True)
for d, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(d, f), src)
        if not any(fnmatch.fnmatch(rel, g) for g in globs):
            os.makedirs(os.path.join(dest, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(os.path.join(src, rel), os.path.join(dest, rel))

#!/usr/bin/env python3
"""Grows build-excludes.txt until `mvn compile` passes: each round compiles, then adds every
source file that kotlinc or javac reported an error in. Used once to find the files that
do not compile yet; run it by hand (not part of the build).
usage: MAVEN_OPTS=-Xmx10g tools/converge-excludes.py [max rounds]"""
import re, subprocess, sys

EXCLUDES = 'build-excludes.txt'
ERR = re.compile(r'^\[ERROR\] (?:file://)?\S*/staged-src/main/java/(\S+?\.(?:kt|java))[:\[]')

for rnd in range(int(sys.argv[1]) if len(sys.argv) > 1 else 40):
    run = subprocess.run(['mvn', '-B', 'compile'],
                         capture_output=True, text=True)
    open('target/converge.log', 'w').write(run.stdout + run.stderr)
    bad = sorted({m.group(1) for line in run.stdout.splitlines() if (m := ERR.match(line))})
    print(f'round {rnd}: rc={run.returncode}, {len(bad)} files with errors', flush=True)
    if run.returncode == 0:
        break
    if not bad:
        sys.exit('build failed without a source error: see target/converge.log')
    with open(EXCLUDES, 'a') as f:
        f.writelines(p + '\n' for p in bad)

// Stand-in for Mojang's data fixer: handed on unchanged; no data is upgraded here.
package com.mojang.datafixers;

public interface DataFixer {
}

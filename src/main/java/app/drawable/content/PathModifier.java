package app.drawable.content;

import l6.o_2;

/**
 * Content that takes shape data and returns a possibly changed version.
 */
public interface PathModifier extends g6.c_2 {
    o_2 modifyPath(o_2 shapeData);
}

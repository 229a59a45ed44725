// Stand-in of the host bot's box entity, not the real host.
package com.github.manolo8.garvibex.core.entities;

public class Box {
}

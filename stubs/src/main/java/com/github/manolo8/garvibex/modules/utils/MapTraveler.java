// Stand-in of the host bot's map traveler, not the real host: the plug-in only names the type.
package com.github.manolo8.garvibex.modules.utils;

public class MapTraveler {
}

// Stand-in of the host bot's configurable type, not the real host.
package com.github.manolo8.garvibex.core.itf;

public interface Configurable<T> {
    void setConfig(T config);
}

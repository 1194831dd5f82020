// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** The refresh container as its listeners receive it; they call nothing on it. */
public interface RefreshLayout {
}

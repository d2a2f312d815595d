/*
 * Button.update calls onClick once when a press inside its bounds is released.
 */
package com.quavetro.peter.button;

public interface ClickListener {
    void onClick();
}

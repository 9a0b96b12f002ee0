/*
 * Declares a final subclass of f0 that adds no members.
 */
package app.ui;

import k0.f0;

public final class PrimaryViewStub extends f0 {}

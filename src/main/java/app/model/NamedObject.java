package app.model;

/** An object that NameRegistry can hold a name for. */
public interface NamedObject {
}

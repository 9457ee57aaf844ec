package app.model;

/** A model whose observers live as long as a lifecycle (see koin.lifecycle.SelfRemovingObserver). */
public abstract class BaseModel {
}

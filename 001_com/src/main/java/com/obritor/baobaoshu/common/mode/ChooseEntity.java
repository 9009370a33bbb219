package com.obritor.baobaoshu.common.mode;

/**
 * One choice of a fixed list (e.g. gender); equal by id, so List.indexOf finds it.
 */
public class ChooseEntity {

    private String id;

    public ChooseEntity() {
    }

    /**
     * An id-only instance serves as a search key for List.indexOf.
     */
    public ChooseEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof, so a subclass with the same id also matches.
        if (!(o instanceof ChooseEntity)) return false;
        String otherId = ((ChooseEntity) o).id;
        // Two null ids count as equal here, unlike in AreaEntity.
        return id != null ? id.equals(otherId) : otherId == null;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}

/*
 * Models a three-level area tree, with provinces holding cities in _child and cities holding
 * areas. An AreaEntity built from just an id can serve as a search key for any level.
 */
package com.obritor.baobaoshu.common.mode;

import java.util.List;

/**
 * Province, with its cities (ChildBeanX) and their areas (ChildBean).
 */
public class AreaEntity {

    private String id;
    private String title;
    private List<ChildBeanX> _child;

    public AreaEntity() {
    }

    /**
     * Sets only id; title and _child stay null.
     */
    public AreaEntity(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ChildBeanX> get_child() {
        return _child;
    }

    public void set_child(List<ChildBeanX> _child) {
        this._child = _child;
    }

    /**
     * Matches any level of the area tree by id, so new AreaEntity(id) finds a province, a city or
     * an area with List.indexOf.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        String otherId;
        // The match works one way only. ChildBeanX and ChildBean keep Object.equals, so
        // city.equals(province) holds only for the same object. ArrayList.indexOf still works
        // because it calls key.equals(element) on the key.
        if (o instanceof AreaEntity) {
            otherId = ((AreaEntity) o).id;
        } else if (o instanceof ChildBeanX) {
            otherId = ((ChildBeanX) o).getId();
        } else if (o instanceof ChildBeanX.ChildBean) {
            otherId = ((ChildBeanX.ChildBean) o).getId();
        } else {
            return false;
        }
        // A null id matches nothing but the same object. For example, id "11" equals a city whose
        // getId() is "11".
        return id != null && id.equals(otherId);
    }

    @Override
    public int hashCode() {
        // Hashes id alone, which agrees with equals between two AreaEntity objects; a null id
        // hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    public static class ChildBeanX {

        private String id;
        private String title;
        private List<ChildBean> _child;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ChildBean> get_child() {
            return _child;
        }

        public void set_child(List<ChildBean> _child) {
            this._child = _child;
        }

        /**
         * Leaf level: an area with only an id and a title.
         */
        public static class ChildBean {

            private String id;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}

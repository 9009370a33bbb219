/*
 * Looks up area names in a province, city and district tree and finds list positions by equality.
 * It also keeps the area list in a NetSession under the "Area" key, which isCache checks.
 */
package com.obritor.baobaoshu.common.utils;

import com.obritor.baobaoshu.common.mode.AreaEntity;
import com.obritor.baobaoshu.common.mode.ChooseEntity;
import com.sunrun.sunrunframwork.http.cache.NetSession;

import java.util.List;

/**
 * description:  接口通用数据缓存
 */
public class CommonDataUtil {



    public static String getAreaName(List<AreaEntity> area_list,String ProvinceId,String CityId,String AreaId) {
        String area="";
        if (ProvinceId != null) {
            // List.indexOf compares through AreaEntity.equals, so matching at every level depends
            // on it accepting the node types. Each level is searched only if the one above was
            // found. A found province with no matching city yields "Title " with its trailing
            // space, and a null or unknown ProvinceId yields an empty string.
            AreaEntity ProvinceEntity = indexObject(area_list, new AreaEntity(ProvinceId));
            if (ProvinceEntity != null) {
                area += ProvinceEntity.getTitle() + " ";

                AreaEntity.ChildBeanX CityEntity = indexObject(ProvinceEntity.get_child(), new AreaEntity(CityId));
                if (CityEntity != null) {
                    area += CityEntity.getTitle() + " ";

                    AreaEntity.ChildBeanX.ChildBean areaEntity = indexObject(CityEntity.get_child(), new AreaEntity(AreaId));
                    if (areaEntity != null) {
                        area += areaEntity.getTitle();
                    }
                }
            }
        }
        return area;
    }




    public static int ChooseIndex(List<ChooseEntity> gender_list,String gender){
        // Returns -1 when no entry equals a ChooseEntity built from gender.
        return  gender_list.indexOf(new ChooseEntity(gender));
    }


    public static <T> T indexObject(List<T> area_list, Object obj) {
        T t = null;
        int IndexAreaEntity = area_list.indexOf(obj);
        if (IndexAreaEntity != -1) {
            t = area_list.get(IndexAreaEntity);
        }
        return t;
    }

    public static void chooseDataSave(NetSession session, List<AreaEntity> data) {
        session.put("Area",data);
    }

    public static boolean isCache(NetSession session){
        return session.hasValue("Area");
    }

}

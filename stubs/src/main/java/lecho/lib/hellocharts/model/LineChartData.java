// Stands in for hellocharts' LineChartData: the lines and bottom axis a LineChartView draws.
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

public class LineChartData {
    private List<Line> lines = new ArrayList<>();
    private Axis axisXBottom;

    public void setLines(List<Line> lines) {
        this.lines = lines == null ? new ArrayList<Line>() : lines;
    }

    public List<Line> getLines() {
        return lines;
    }

    public void setAxisXBottom(Axis axisXBottom) {
        this.axisXBottom = axisXBottom;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }
}
